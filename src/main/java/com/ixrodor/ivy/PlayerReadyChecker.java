/*
 * Runnable that polls the shared IvyPlayer.player every 500 ms. Each run checks that the player
 * exists and that its Z() returns true; if so, it posts a new checker with variant 1 on the
 * listener's playerView. Both switch branches do the same steps, so the variant does not change
 * behavior. Polling stops the first time the player is null or Z() is false.
 */
package com.ixrodor.ivy;

import com.google.android.exoplayer2.Player;

public final class PlayerReadyChecker implements Runnable {
    public final int variant;
    public final IvyPlayer$Companion$initializeListener$2 listener;

    public PlayerReadyChecker(IvyPlayer$Companion$initializeListener$2 listener, int variant) {
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Schedules another check in 500 ms while Z() holds for the current player.
        switch (this.variant) {
            case 0: {
                IvyPlayer$Companion$initializeListener$2 owner = this.listener;
                Player player = IvyPlayer.player;
                // The player is read fresh on every run, so replacing or clearing IvyPlayer.player
                // changes or ends the polling.
                boolean shouldRepost = player != null && player.Z();
                if (shouldRepost) {
                    PlayerReadyChecker checker = new PlayerReadyChecker(owner, 1);
                    // Each run posts at most one successor, so one started checker keeps a single
                    // chain going rather than multiplying.
                    owner.playerView.postDelayed(checker, 500);
                    return;
                }
                return;
            }
            default: {
                IvyPlayer$Companion$initializeListener$2 owner = this.listener;
                Player player = IvyPlayer.player;
                boolean shouldRepost = player != null && player.Z();
                if (shouldRepost) {
                    PlayerReadyChecker checker = new PlayerReadyChecker(owner, 1);
                    owner.playerView.postDelayed(checker, 500);
                    return;
                }
                return;
            }
        }
    }
}
