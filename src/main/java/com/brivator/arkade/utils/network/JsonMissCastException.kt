/*
 * Thrown by GameEntityTypeAdapter when it is given no JSON element to parse.
 */
package com.brivator.arkade.utils.network

class JsonMissCastException : Exception() {
}
