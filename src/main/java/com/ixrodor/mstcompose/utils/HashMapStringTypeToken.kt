/*
 * Gson TypeToken subclass that captures HashMap<String, String> as its full generic type.
 */
package com.ixrodor.mstcompose.utils

import com.google.gson.reflect.TypeToken

class HashMapStringTypeToken: TypeToken<HashMap<String, String>>() {}
