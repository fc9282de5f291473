/*
 * Click handler that starts an export. It clears the pending-export state, shows progress, and
 * launches a coroutine in the given scope that runs CallsScreenKt's startExport job with the view
 * model, context and activity-result launcher. Kind 0 exports as "csv" and any other kind as
 * "xlsx". The two branches are otherwise identical.
 */
package me.torrilix.merchant.feature.calls;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;



import android.content.Context;

import androidx.compose.runtime.MutableState;


public final class StartExportAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Context context;
    public final CallsViewModel viewModel;
    public final ActivityResultLauncher launcher;

    public final MutableState exportPending;
    public final MutableState progressVisible;
    public final MutableState progress;

    /**
     * Parameters and fields do not match by name: fileFilters is stored as progressVisible, and
     * the progressVisible parameter is stored as progress.
     */
    public StartExportAction(CoroutineScope scope, MutableState export, MutableState fileFilters, CallsViewModel  viewModel, Context context, ActivityResultLauncher launcher,
                             MutableState  progressVisible, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.exportPending = export;
        this.progressVisible = fileFilters;
        this.viewModel = viewModel;
        this.context = context;
        this.launcher = launcher;
        this.progress = progressVisible;
    }

    @Override
    public Object invoke() {

        switch (this.kind){
            case 0 : {
                Boolean value = false;
                exportPending.setValue(value);

                MutableState progressVisible = this.progressVisible;
                // The visible flag is raised before launch, so it is already true when the
                // coroutine first runs. The job receives both progress and this flag.
                CallsScreenKt.setBooleanState(progressVisible, true);

                CallsScreenKt$CallsScreen$startExport$1 exportJob = new CallsScreenKt$CallsScreen$startExport$1(viewModel, "csv", context,
                        launcher, progress, progressVisible, null);
                // EmptyCoroutineContext adds nothing to the scope's own context, and
                // CoroutineStart.DEFAULT schedules the job right away. The returned Job is not
                // kept, so only the scope can cancel the export.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, exportJob);

                return Unit.INSTANCE;
            }
            // Any kind other than 0 ends up here and exports as "xlsx".
            default:{
                Boolean value = false;
                exportPending.setValue(value);

                MutableState progressVisible = this.progressVisible;
                CallsScreenKt.setBooleanState(progressVisible, true);

                CallsScreenKt$CallsScreen$startExport$1 exportJob1 = new CallsScreenKt$CallsScreen$startExport$1(viewModel, "xlsx", context,
                        launcher, progress, progressVisible, null);
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, exportJob1);

                return Unit.INSTANCE;
            }
        }
    }
}
