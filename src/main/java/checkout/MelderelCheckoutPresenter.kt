/*
 * Implements CheckoutContract by passing config validation to ConfigUtil and forwarding each view
 * command, unchanged, to the CheckoutView given at construction.
 */
package checkout

import com.melderel.checkout.helper.Config
import com.melderel.utils.ConfigUtil

class MelderelCheckoutPresenter(val view: CheckoutView): CheckoutContract {
    override fun validate(config: Config): String {
        // Returns whatever string ConfigUtil produces; this class adds no checks.
        return ConfigUtil.validateConfig(config)
    }

    override fun close() {
        view.close()
    }

    override fun finish() {
        view.finish()
    }

    override fun showProgress(progress: Int) {
        view.showProgress(progress)
    }

    override fun showMessage(text: String) {
        view.showMessage(text)
    }
}
