package com.ixrodor.features.verification

/**
 * The roles the app signs in; the token carries them with these names.
 */
enum class Role {
    Student, Teacher, Parent
}
