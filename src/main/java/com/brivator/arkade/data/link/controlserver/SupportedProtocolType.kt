/*
 * Three possible outcomes: supported, or one of two update-required cases.
 */
package com.brivator.arkade.data.link.controlserver

enum class SupportedProtocolType {
    SUPPORTED,
    UPDATE_APP,
    UPDATE_DESKTOP_APP,
}
