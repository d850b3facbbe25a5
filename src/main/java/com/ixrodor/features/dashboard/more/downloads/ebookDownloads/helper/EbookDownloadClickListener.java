/*
 * Click handler for an ebook download item. When an ebook is set, it first disables clicks on
 * every card the adapter reports as selected. It then passes the ebook and the allowOffline flag
 * as a Pair to the adapter's item-click callback, but only if the network is available or offline
 * use is allowed.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo;
import com.ixrodor.utils.NetworkUtil;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class EbookDownloadClickListener implements View.OnClickListener {

    public final EbookDetailPojo ebook;
    public final EbookDownloadsAdapter adapter;
    public final EbookDownloadsAdapter.EbookViewHolder holder;
    public final boolean allowOffline;

    public EbookDownloadClickListener(EbookDetailPojo ebook,
                               EbookDownloadsAdapter adapter,
                               EbookDownloadsAdapter.EbookViewHolder holder,
                               boolean allowOffline) {
        this.ebook = ebook;
        this.adapter = adapter;
        this.holder = holder;
        this.allowOffline = allowOffline;
    }

    @Override
    public final void onClick(View v) {
        // With a null ebook the click does nothing and the cards keep their clickable state.
        if (ebook != null) {
            ArrayList<View> cards = adapter.getSelectedItems();
            // Every card is made unclickable; the collected results are not used.
            ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
            for (View card : cards) {
                card.setClickable(false);
                results.add(Unit.INSTANCE);
            }
            // Network state is read through the download card's context; with no network and
            // allowOffline false, the callback does not fire and the cards stay disabled.
            if (NetworkUtil.Companion.isNetworkAvailable(holder.getDownloadCard().getContext()) || allowOffline) {
                adapter.getOnItemClick().invoke(new Pair<>(ebook, allowOffline));
            }
        }
    }
}
