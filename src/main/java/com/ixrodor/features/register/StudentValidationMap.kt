/*
 * String-keyed HashMap that validateStudent fills with the registration fields.
 */
package com.ixrodor.features.register

import java.util.HashMap

class StudentValidationMap : HashMap<String, Any>()
