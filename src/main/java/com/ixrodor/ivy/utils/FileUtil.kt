/*
 * Deletes files and measures folder sizes on the local file system. deleteRecursive returns at
 * once and hands the work to a coroutine on the IO dispatcher, which walks the tree depth-first
 * through deleteNow. getFolderSize instead runs on the calling thread and walks directories
 * breadth-first with a queue.
 */
package com.ixrodor.ivy.utils

import java.io.File
import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileUtil {
    companion object {
        fun deleteRecursive(fileOrDirectory: File) {
            // Fire-and-forget: the coroutine is neither returned nor awaited, so callers cannot
            // tell when deletion has finished.
            CoroutineScope(Dispatchers.IO).launch {
                deleteNow(fileOrDirectory)
            }
        }

        // Deletes the children before their directory, within the calling coroutine
        private fun deleteNow(fileOrDirectory: File) {
            try {
                if (fileOrDirectory.isDirectory)
                    // If listFiles returns null, the exception is caught below, so that
                    // directory's own delete call is skipped and the directory stays.
                    for (child in fileOrDirectory.listFiles()!!)
                        deleteNow(child)

                fileOrDirectory.delete()
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }

        /**
         * Sums file lengths only; directories add nothing. Example: a folder with a.txt of 10
         * bytes and sub/b.txt of 5 bytes returns 15. A missing path returns 0, and a plain file
         * returns its own length.
         */
        fun getFolderSize(f: File): Long {
            if (!f.exists()) return 0
            if (!f.isDirectory) return f.length()

            var size: Long = 0

            // Queue of directories still to be scanned; subdirectories found along the way are
            // appended to its end.
            val pending = LinkedList<File>()

            pending.add(f)

            while (isNotEmptyList(pending)) {
                val next = pending.removeAt(0)

                if (next.exists()) {
                    val files = next.listFiles()
                    if (files != null && !isNullOrEmptyArray(files)) {
                        for (sub in files) {
                            if (sub.isDirectory) pending.add(sub)
                            else size += sub.length()
                        }
                    }
                }
            }

            return size
        }
    }
}
