/*
 * Maps the mobile, code and pin input names, the same keys PinFieldsMap uses, to observables of
 * text changes, each created once when this map is built.
 */
package banking.flow

import banking.util.ViewObservable
import com.melderel.utils.ViewUtil

class PinTextListenersMap(pinFragment: PinFragment) :
    HashMap<String, ViewObservable<CharSequence>>() {
    init {
        put("mobile", ViewUtil.setTextChangeListener(pinFragment.binding.mobileInput))
        put("code", ViewUtil.setTextChangeListener(pinFragment.binding.codeInput))
        put("pin", ViewUtil.setTextChangeListener(pinFragment.binding.pinInput))
    }
}
