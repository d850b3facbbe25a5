/*
 * Gives a HashMap of String keys to nullable values its own type name.
 */
package com.ixrodor.features.register

import java.util.HashMap

class ClassCodeLoginMap : HashMap<String, Any?>()
