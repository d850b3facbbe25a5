/*
 * An empty DownloadsContract.Model: it keeps no state and makes no calls.
 */
package com.ixrodor.features.dashboard.more.downloads

class DownloadsModel : DownloadsContract.Model
