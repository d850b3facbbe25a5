/*
 * Keeps track of which role the user picks on the registration picker and wires each click signal
 * from the view to an action. The presenter registers itself with the view on construction.
 * setClickListeners reads the view's click map and adds each listener to one composite group. The
 * role chosen last, STUDENT by default, decides where "continue" leads.
 */
package com.ixrodor.features.register.picker

import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.CompositeSignal
import java.util.Locale
import kotlinx.coroutines.Job

class RegisterPickerPresenter(private val view: RegisterPickerContract.View) : RegisterPickerContract.Presenter {

    /**
     * Holds the subscription returned by each listen call made in setClickListeners.
     */
    private val signals:CompositeSignal = CompositeSignal()

    init {
        // A job is created here but never kept
        Job()
    }

    /**
     * Changed by chooseStudent, chooseParent and login, and read when continue is clicked.
     */
    private var role:String = "STUDENT"

    init {
        this.view.setPresenter(this)
    }

    override fun setClickListeners(){
        val map = view.getClickData()
        // If a key is missing from the map, that action is simply not wired, and no error is
        // raised.
        map["continue"]?.let { itSignal->
            signals.add(
                itSignal.listen{
                    // "Student".toUpperCase(Locale.ROOT) gives "STUDENT" whatever the device
                    // locale is, so this tests whether the student role is selected.
                    if(role == "Student".toUpperCase(Locale.ROOT) && (isIndonesiaBuild() || isAlstonBuild())){
                        view.showStudentUnavailable()
                    } else view.navigateToRegister(hashMapOf("ROLE" to role))
                }
            )
        }
        map["chooseStudent"]?.let { itSignal->
            signals.add(
                itSignal.listen{
                    role = "STUDENT"
                    view.selectStudent()
                }
            )
        }
        map["chooseParent"]?.let { itSignal->
            signals.add(
                itSignal.listen{
                    role = "PARENT"
                    view.selectParent()
                }
            )
        }
        map["login"]?.let { itSignal->
            signals.add(
                itSignal.listen{
                    role = "PARENT"
                    view.navigateToLogin()
                }
            )
        }
        // This runs once at setup, not on a click, and covers three build kinds, while the
        // continue block above covers only two.
        if(isIndonesiaBuild() || isAlstonBuild() || isGlobalBuild()){
            view.showBuildRestrictions()
        }
    }
}
