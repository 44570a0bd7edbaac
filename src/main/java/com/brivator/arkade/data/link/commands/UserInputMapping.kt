/*
 * Pairs one button code with an ordered list of reaction codes; equality compares both.
 */
package com.brivator.arkade.data.link.commands

data class UserInputMapping(val button: Int, val reaction: List<Int>)
