package banking.flow

import banking.util.ViewObservable
import com.melderel.utils.ViewUtil

class PinClickListenersMap(pinFragment: PinFragment) :
    HashMap<String, ViewObservable<Any>>() {
    init {
        put("pay", ViewUtil.setClickListener(pinFragment.binding.payButton))
        // The melderel key exists only when showMelderel is true, so looking it up may return null.
        if (pinFragment.showMelderel) {
            put("melderel", ViewUtil.setClickListener(pinFragment.binding.melderelButton))
        }
        put("pin", ViewUtil.setClickListener(pinFragment.binding.pinButton))
    }
}
