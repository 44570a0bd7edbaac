/*
 * Exception with no message or cause; its type alone identifies the error.
 */
package com.brivator.arkade.data.link.exceptions

class SessionErrorException : Exception()
