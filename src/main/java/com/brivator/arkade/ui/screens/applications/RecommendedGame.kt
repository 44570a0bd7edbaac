/*
 * Common shape for recommended items, which both catalog games and profiles implement.
 */
package com.brivator.arkade.ui.screens.applications

interface RecommendedGame {
    val id: Int
    val name: String?
    val icon: String?
}
