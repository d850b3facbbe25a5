/*
 * Declares a repository interface with no members or contract.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain

interface LinkedDeviceRepository
