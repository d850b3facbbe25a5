package com.ixrodor.ivy

/**
 * The Ivy player's contract; its model fetches the video event (IvyModel).
 */
interface IvyContract {
    interface Model
}
