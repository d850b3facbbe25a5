/*
 * A no-argument callback that always calls onToggle with true.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

class EBookInfoToggle2(private val onToggle: (Boolean) -> Unit) : Function0<Unit> {
            override fun invoke() {
                onToggle(true)
            }
        }
