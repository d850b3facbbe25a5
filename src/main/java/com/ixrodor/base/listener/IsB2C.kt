package com.ixrodor.base.listener

/**
 * A screen that differs for users of the direct (business-to-customer) app.
 */
interface IsB2C
