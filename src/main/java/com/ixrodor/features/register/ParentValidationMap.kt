/*
 * String-keyed HashMap with non-null values, under its own type name.
 */
package com.ixrodor.features.register

import java.util.HashMap

class ParentValidationMap : HashMap<String, Any>()
