/*
 * Builds a Dexie script from the constructor strings and runs it in the ebook WebView once a
 * previous evaluation reports back. The script clears the offline tables, declares a ten-table
 * schema, writes nine payloads and, after all nine writes settle, calls
 * window.Android.dataSetInDatabase. It then installs a message listener that turns same-origin
 * @EBOOK messages into calls on the Android bridge, with JSON.stringify applied to each payload
 * first. Kotlin and the page therefore share state only through the IndexedDB named OfflineEbookDB
 * and the window.Android methods.
 */
package com.ixrodor.components

import android.webkit.ValueCallback

/**
 * Each string field is spliced unquoted into the script through a Kotlin template, so it must
 * already be JavaScript source: dexieVersion a version number, lastPageSafeData and tableOfContent
 * single objects for add, and the other seven arrays for bulkAdd. For example pages =
 * "[{pageNumber: 1}]" becomes db.offlineEbookPages.bulkAdd([{pageNumber: 1}]). offlineEbookSearch
 * is declared and cleared but receives no payload here.
 */
class EbookDatabaseSetupCallback(
    private val webView: EbookWebViewComponent,
    private val dexieVersion: String,
    private val lastPageSafeData: String,
    private val tableOfContent: String,
    private val tableOfContentChapters: String,
    private val pages: String,
    private val thumbnails: String,
    private val html: String,
    private val bookmarks: String,
    private val notesSafeData: String,
    private val scribbleSafeData: String
) : ValueCallback<String> {

    /**
     * The received value is not read; any result, including null, triggers the same script. Inside
     * it, checkForCompletion counts settled writes rather than successful ones, since both then
     * and catch call it, so eight successes and one failed bulkAdd still reach 9 and notify
     * Android. totalInsertCount is reset to 0 at the top of each run. Scribble messages re-read
     * offlineEbookScribble, find the row whose id matches the message (POSTSCRIBBLE first strips
     * double quotes from both sides, PUTSCRIBBLE compares as is) and send the row with data
     * blanked plus the data as a separate JSON string.
     */
    override fun onReceiveValue(value: String?) {
        // Resets the offline ebook IndexedDB, refills it and forwards page messages to the Android bridge
        val indexedDBScript = """
var databaseName = 'OfflineEbookDB';
var totalInsertCount = 0;
deleteIndexedDB();

function deleteIndexedDB() {    
    console.log('DB DELETE S');
   var db = new Dexie(databaseName);
   db?.offlineEbookLastPage?.clear();
   db?.offlineEbookDetails?.clear();
   db?.offlineEbookChapters?.clear();
   db?.offlineEbookPages?.clear();
   db?.offlineEbookPageThumbnails?.clear();
   db?.offlineEbookPageHTMLs?.clear();
   db?.offlineEbookBookmarks?.clear();
   db?.offlineEbookNotes?.clear();
   db?.offlineEbookScribble?.clear();
   db?.offlineEbookSearch?.clear();
   
    console.log('DB DELETE DONE');
   initializeIndexedDB();
}

function checkForCompletion(){
   totalInsertCount = totalInsertCount +1;
   if(totalInsertCount == 9){
    window.Android.dataSetInDatabase();
   }
}

function initializeIndexedDB() {    

    console.log('DB INIT');
    var db = new Dexie(databaseName);
    db.version($dexieVersion).stores({
        offlineEbookLastPage: '++id, bookId, createdAt, pageId, pageNumber, rotationData, sectionId, subjectId, userId' ,
        offlineEbookDetails: '++eBookId, bookType ,bookTypeId ,bookName ,hasResources ,pageHeight ,pageWidth ,isTextToSpeech ,isDictate ,languages ,isResourcesAvailable ,isEBookPrintFeatureEnabled ,subjectName ,subjectId' ,
        offlineEbookChapters: '++chapterId ,bookName ,chapterName ,eBookId ,firstPageGlobalPageNumber ,hasResources ,isActive ,isFirstPageSingle ,isResourcesAvailable ,lastPageGlobalPageNumber ,order ,pageEnds ,pageStarts ,totalPages ,isAllPagesSkipped' ,
        offlineEbookPages: '++id, pageNumber, globalPageNumber, activeContentFileVersion, activeAnswerFileVersion, activeAudioFileVersion, thumbnailUrl, sectionId, statusId, status, clientId, files, annotations, pageWidth, pageHeight, isPageSkipped' ,
        offlineEbookBookmarks: '++id, bookId, chapterId, pageId, comment, pageNumber, createdAt, isActive, selection, sectionId, subjectId, sectionName' ,
        offlineEbookNotes: '++id, bookId, chapterId, pageId, comment, pageNumber, createdAt, isActive, selection, sectionId, subjectId, sectionName' ,
        offlineEbookScribble: '++id, bookId, sectionId, pageId, userId, clientId, createdAt, subjectId, data' ,
        offlineEbookPageThumbnails: '++id, chapterId, url' ,
        offlineEbookPageHTMLs: '++id, chapterId, content, answer' ,
        offlineEbookSearch: '++id, bookId, pageId, pageNumber, sectionId, text' ,
    });
    db.open().catch(function(error) {
        console.error('DB_DATA -> Error opening database: ' + error);
    });
    db.offlineEbookLastPage.clear();
    db.offlineEbookLastPage.add($lastPageSafeData).then(function() {
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN LAST PAGE ERROR');
        checkForCompletion();
    });
    db.offlineEbookDetails.clear();
    db.offlineEbookDetails.add($tableOfContent).then(function() {
        console.log('IN TOC');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN TOC ERROR');
        checkForCompletion();
    });
    db.offlineEbookChapters.clear();
    db.offlineEbookChapters.bulkAdd($tableOfContentChapters).then(function() {
        console.log('IN CHAPTERS');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN CHAPTERS ERROR');
        checkForCompletion();
    });
    db.offlineEbookPages.clear();
    db.offlineEbookPages.bulkAdd($pages).then(function() {
        console.log('IN PAGES');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN PAGES ERROR');
        checkForCompletion();
    });
    db.offlineEbookPageThumbnails.clear();
    db.offlineEbookPageThumbnails.bulkAdd($thumbnails).then(function() {
        console.log('IN Thumbnails');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN Thumbnails ERROR');
        checkForCompletion();
    });
    db.offlineEbookPageHTMLs.clear();
    db.offlineEbookPageHTMLs.bulkAdd($html).then(function() {
        console.log('IN HTML');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN HTML ERROR');
        checkForCompletion();
    });
    db.offlineEbookBookmarks.clear();
    db.offlineEbookBookmarks.bulkAdd($bookmarks).then(function() {
        console.log('IN BOOKMARKS');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN BOOKMARKS ERROR');
        checkForCompletion();
    });
    db.offlineEbookNotes.clear();
    db.offlineEbookNotes.bulkAdd($notesSafeData).then(function() {
        console.log('IN NOTES');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN NOTES ERROR');
        checkForCompletion();
    });
    db.offlineEbookScribble.clear();
    db.offlineEbookScribble.bulkAdd($scribbleSafeData).then(function() {
        console.log('IN SCRIBBLE');
        checkForCompletion();
    }).catch(function(error) {
        console.log('IN SCRIBBLE ERROR');
        checkForCompletion();
    });
window.addEventListener('message', async function(event){
if(event.origin !== window.location.origin){
return;
}
console.log(JSON.stringify(event), `Temp1234`)
if(event.data == `closeTab`){
window.Android.navigateBack()
}
if(event?.data?.type?.includes(`@EBOOK/FULLSCREEN`)){
window.Android.doOpenfullScreen()
}
if(event?.data?.type?.includes(`@EBOOK/OFFLINESEARCH`)){
window.Android.searchEbook(JSON.stringify(event?.data?.message));
}
if(event?.data?.type?.includes(`@EBOOK/EXITFULLSCREEN`)){
window.Android.doClosefullScreen()
}
if(event.data.type == `@EBOOK/POSTBOOKMARK`){
window.Android.saveBookmarkData(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/PUTBOOKMARK`){
window.Android.updateBookmarkData(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/DELETEBOOKMARK`){
window.Android.deleteBookmark(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/POSTNOTE`){
window.Android.saveNotesData(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/PUTNOTE`){
window.Android.updateNoteData(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/DELETENOTE`){
window.Android.deleteNote(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/LASTPAGE`){
window.Android.saveLastVisited(JSON.stringify(event.data.message))
}
if(event?.data?.type?.includes(`@EBOOK/POSTSCRIBBLE`)){
let scribblesOff = await db.offlineEbookScribble.toArray();
scribblesOff.forEach(function(v){
if(v.id.replaceAll(`\"`,``) == event?.data?.message?.replaceAll(`\"`,``)){
const scribbleData = v.data;
v.data = '';
window.Android.saveScribbleData(JSON.stringify(v), JSON.stringify(scribbleData));
}
});
}
if(event?.data?.type?.includes(`@EBOOK/PUTSCRIBBLE`)){
console.log(event?.data?.message, 'SCRIBBLE ID ->Temp1234')
let scribblesOff = await db.offlineEbookScribble.toArray();
scribblesOff.forEach(function(v){
console.log(v.id, 'SCRIBBLE->Temp1234')
if(v.id == event.data.message){
const scribbleData = v.data;
v.data = '';
window.Android.updateScribbleData(JSON.stringify(v), JSON.stringify(scribbleData));
}
});
}
if(event.data.type == `@EBOOK/DELETESCRIBBLE`){
window.Android.deleteScribble(JSON.stringify(event.data.message))
}
if(event.data.type == `@EBOOK/SAVEHISTORY`){
window.Android.saveHistory(JSON.stringify(event.data.message))
}
});
}
        """.trimIndent()
        // The null result callback discards the script's return value, so completion reaches
        // Kotlin only through window.Android.dataSetInDatabase. The page must already define Dexie
        // and expose the Android interface, since the script uses both as globals without checks.
        // In the listener, messages from another origin are ignored, a bare closeTab string
        // triggers navigateBack, FULLSCREEN, EXITFULLSCREEN, OFFLINESEARCH and the two scribble
        // save types match by substring, and the other types need an exact match.
        webView.evaluateJavascript(indexedDBScript, null)
    }
}
