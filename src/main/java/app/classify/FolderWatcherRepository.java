/*
 * Keeps a LiveData list of the absolute paths in one folder, sorted by last-modified time, and
 * refreshes it when Android's FileObserver reports a create, a delete, or the deletion of the
 * folder itself. watchFolder starts the cycle: it stops any previous observer, creates the folder
 * if missing, publishes an initial sorted listing, then starts a new observer. Observer events
 * rescan the folder and publish again on the ui scheduler. The class holds at most one observer at
 * a time, and stopObserving stops and clears it.
 */
package app.classify;

import android.os.FileObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.core.SchedulerProvider;
import io.reactivex.Observable;
import timber.log.Timber;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class FolderWatcherRepository extends BaseRepository {

    private final MutableLiveData<List<String>> filesLiveData = new MutableLiveData<>();
    private final SchedulerProvider schedulerProvider;
    /**
     * Null until watchFolder runs and again after stopObserving; it is replaced on each
     * watchFolder call.
     */
    private FileObserver folderObserver;

    public FolderWatcherRepository(SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.schedulerProvider = schedulerProvider;
    }

    public final void stopObserving() {
        Timber.d("Jordan : teardown " + this.folderObserver);
        FileObserver observer = this.folderObserver;
        if (observer != null) {
            observer.stopWatching();
        }
        this.folderObserver = null;
    }

    /**
     * Publishes with setValue, which LiveData allows only on the main thread, so callers must
     * invoke this from the main thread.
     */
    public final void watchFolder(final String folderPath, final boolean newestFirst) {
        Intrinsics.checkNotNullParameter(folderPath, "folderPath");
        this.stopObserving();
        final Timber.Forest log = Timber.Forest;
        log.d("Jordan : Track " + folderPath);
        final File folder = new File(folderPath);
        StringBuilder message = (new StringBuilder()).append("Jordan : watchFolder file ");

        log.d(message.append(folder.hashCode()).toString());
        if (!folder.exists()) {
            // mkdir creates only the last path level, and its result is not checked.
            folder.mkdir();
        }

        // listFiles returns null when the path is not a readable directory, which becomes an empty
        // list.
        File[] files = folder.listFiles();
        List<String> paths;
        if (files != null) {
            Collection list = new ArrayList<String>(files.length);
            for (File f : files){
                list.add(f.getAbsolutePath());
            }
            paths = new ArrayList(list);

        } else {
            paths = new ArrayList<String>();
        }

        List list2 = paths;
        // Descending order: files modified at 100 and 200 come out as 200, 100. ascCmp gives 100,
        // 200. Each comparison reads the timestamp from the file system again.
        Comparator<String> cmp = (o1, o2) -> Long.compare(new File(o2).lastModified(), new File(o1).lastModified());
        Comparator<String> ascCmp = (o1, o2) -> Long.compare(new File(o1).lastModified(), new File(o2).lastModified());

// newest first sorts descending by last modified, otherwise ascending
        if (newestFirst) {
            if (list2.size() > 1) {
                CollectionsKt.sortWith(list2, cmp);
            }
        } else {
            if (list2.size() > 1) {
                CollectionsKt.sortWith(list2, ascCmp);
            }
        }

        this.filesLiveData.setValue(list2);

        // The mask covers only creation, deletion and deletion of the watched folder, so renames
        // and content changes do not trigger a rescan.
        this.folderObserver = new FileObserver(folderPath, FileObserver.CREATE | FileObserver.DELETE | FileObserver.DELETE_SELF) {
            public void onEvent(int event, @Nullable String path) {
                log.d("Jordan : onEvent  event=  " + event);
                // onEvent runs on FileObserver's own thread, so the rescan is handed to the ui
                // scheduler, where setValue is permitted.
                if (((event & FileObserver.DELETE_SELF) | (event & FileObserver.CREATE) | (event & FileObserver.DELETE)) != 0) {
                    Observable.fromCallable(() -> scanFolder(folder, FolderWatcherRepository.this, newestFirst)).subscribeOn(schedulerProvider.ui()).subscribe();
                }
            }

            // Repeats watchFolder's listing and sort using the captured folder and flag. It
            // returns Unit because RxJava's fromCallable rejects a null result.
            private final Unit scanFolder(File folder, FolderWatcherRepository repository, boolean newestFirst) {

                final Timber.Forest log = Timber.Forest;
                StringBuilder message = new StringBuilder();
                log.d(message.append("Jordan : file.path=  ").append(folder.getAbsolutePath()).toString());
                log.d("Jordan : fromCallable file " + folder.hashCode());
                MutableLiveData<List<String>> liveData = repository.getFilesLiveData();
                List files;
                List fileList;

                File[] filesArray = folder.listFiles();
                if (filesArray != null) {
                    files = new ArrayList<String>(filesArray.length);
                    for (File f : filesArray){
                        files.add(f.getAbsolutePath());
                    }
                    fileList = new ArrayList(files);
                } else {
                    fileList = new ArrayList();
                }

                Comparator<String> cmp = (o1, o2) -> Long.compare(new File(o2).lastModified(), new File(o1).lastModified());
                Comparator<String> ascCmp = (o1, o2) -> Long.compare(new File(o1).lastModified(), new File(o2).lastModified());

                List files2 = fileList;

// newest first sorts descending by last modified, otherwise ascending
                if (newestFirst) {
                    if (files2.size() > 1) {
                        CollectionsKt.sortWith(files2, cmp);
                    }
                } else {
                    if (files2.size() > 1) {
                        CollectionsKt.sortWith(fileList, ascCmp);
                    }
                }

                // Replaces the whole list rather than patching it, so observers always receive a
                // complete snapshot.
                liveData.setValue(fileList);

                return Unit.INSTANCE;
            }
        };
        StringBuilder valueMessage = (new StringBuilder()).append("Jordan first init value filesLiveData.value = ");
        log.d(valueMessage.append(this.filesLiveData.getValue()).toString());
        log.d("Jordan : Start track " + this.folderObserver);
        // Copied to a local before the null check so the field is read only once.
        FileObserver observer = this.folderObserver;
        if (observer != null) {
            observer.startWatching();
        }
    }

    public final MutableLiveData<List<String>> getFilesLiveData() {
        return this.filesLiveData;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }
}
