package com.ixrodor.ivy.interactions

/**
 * The contract of the interactions saved while watching; its model sends them (IvyInteractionModel).
 */
interface IvyInteractionContract {
    interface Model
}
