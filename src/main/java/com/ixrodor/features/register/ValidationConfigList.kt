/*
 * ArrayList of ValidationConfig that setUiValidations fills with the field rules.
 */
package com.ixrodor.features.register

import com.lanlelio.validator.ValidationConfig
import java.util.ArrayList

class ValidationConfigList : ArrayList<ValidationConfig>()
