/*
 * Declares a search repository interface that has no members yet.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.domain

interface SearchRepository {
}
