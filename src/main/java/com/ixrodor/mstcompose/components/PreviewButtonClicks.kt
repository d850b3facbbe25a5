/*
 * Nine no-op click handlers for the button preview. Each is a class implementing () -> Unit with
 * one shared instance in its companion, so a preview passes the same object on every call.
 */
package com.ixrodor.mstcompose.components

/*
 * Empty click handlers of the button preview (MstComposeButtonPreview), one shared instance each,
 * like AddClick.
 */

class LargeButtonClick : () -> Unit {
    /**
     * Created once, when the class is first used. Since equals is not overridden, this single
     * object is the only value comparing equal to itself across recompositions.
     */
    companion object {
        val instance = LargeButtonClick()
    }

    /**
     * Does nothing, so a click in the preview changes no state.
     */
    override fun invoke() {}
}

class MediumButtonClick : () -> Unit {
    companion object {
        val instance = MediumButtonClick()
    }

    override fun invoke() {}
}

class SmallButtonClick : () -> Unit {
    companion object {
        val instance = SmallButtonClick()
    }

    override fun invoke() {}
}

class LargeOutlinedButtonClick : () -> Unit {
    companion object {
        val instance = LargeOutlinedButtonClick()
    }

    override fun invoke() {}
}

class MediumOutlinedButtonClick : () -> Unit {
    companion object {
        val instance = MediumOutlinedButtonClick()
    }

    override fun invoke() {}
}

class SmallOutlinedButtonClick : () -> Unit {
    companion object {
        val instance = SmallOutlinedButtonClick()
    }

    override fun invoke() {}
}

class LargeSecondaryButtonClick : () -> Unit {
    companion object {
        val instance = LargeSecondaryButtonClick()
    }

    override fun invoke() {}
}

class MediumSecondaryButtonClick : () -> Unit {
    companion object {
        val instance = MediumSecondaryButtonClick()
    }

    override fun invoke() {}
}

class SmallSecondaryButtonClick : () -> Unit {
    companion object {
        val instance = SmallSecondaryButtonClick()
    }

    override fun invoke() {}
}
