/*
 * An IOException that DefaultErrorHandler recognizes as a lost internet connection.
 */
package com.brivator.arkade.utils.network

import java.io.IOException

class InternetUnreachableException: IOException() {
}
