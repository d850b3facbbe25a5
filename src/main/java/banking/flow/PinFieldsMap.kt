/*
 * Captures the current text of the mobile, code and pin inputs once, at construction, so later
 * edits are not reflected.
 */
package banking.flow

import com.melderel.utils.ViewUtil

class PinFieldsMap(pinFragment: PinFragment) :
    HashMap<String, String>() {
    init {
        put("mobile", ViewUtil.getText(pinFragment.binding.mobileInput))
        put("code", ViewUtil.getText(pinFragment.binding.codeInput))
        put("pin", ViewUtil.getText(pinFragment.binding.pinInput))
    }
}
