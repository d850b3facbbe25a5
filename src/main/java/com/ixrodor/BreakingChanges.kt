/*
 * Declares an internal class with no members.
 */
package com.ixrodor

internal class BreakingChanges
