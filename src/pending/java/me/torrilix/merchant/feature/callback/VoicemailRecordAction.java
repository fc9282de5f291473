/*
 * Multi-purpose zero-argument callback whose four Object slots are cast according to kind: kind 0
 * stops a voicemail recorder and stores its file and elapsed seconds, kind 1 clears the file and
 * either starts recording or requests the microphone permission, kind 2 builds a calls paging
 * source, and any other kind submits a support ticket from three text states. A wrong pairing of
 * kind and slots fails with ClassCastException only when the callback runs.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

import me.torrilix.merchant.feature.calls.CallsRepository;
import me.torrilix.merchant.feature.support.SupportViewModel;

public final class VoicemailRecordAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Holds the recorder, the CallsRepository or the SupportViewModel, depending on kind.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * General constructor; callers must fill the slots in the order the casts in invoke expect for
     * the chosen kind.
     */
    public VoicemailRecordAction(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VoicemailAudioRecorder voicemailAudioRecorder = (VoicemailAudioRecorder) this.receiver;
                // A null result from stop() is stored unchanged and read back below to set the
                // failure message.
                File file = voicemailAudioRecorder.stop();
                ((MutableState) this.firstArg).setValue(file);
                ((MutableState) this.secondArg).setValue(voicemailAudioRecorder.getElapsedSec());
                // The check reads the value just written to firstArg, not the local file.
                if (((File) ((MutableState) this.firstArg).getValue()) == null) {
                    ((MutableState) this.thirdArg).setValue("Recording failed — try again.");
                }
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.firstArg).setValue(null);
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; otherwise the
                // launcher requests RECORD_AUDIO, and recording does not start during this call.
                if (androidx.core.content.ContextCompat.checkSelfPermission((Context) this.secondArg, "android.permission.RECORD_AUDIO") == 0) {
                    ((VoicemailAudioRecorder) this.receiver).start();
                } else {
                    ((androidx.activity.result.ActivityResultLauncher) this.thirdArg).launch("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
            case 2:
                CallsRepository callsRepository = (CallsRepository) this.receiver;
                // Kind 2 returns the paging source itself rather than Unit.INSTANCE.
                return CallsRepository.createPagingSource$lambda$0(callsRepository, (String) this.firstArg, (String) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg);
            default:
                // All three states must hold a String or null, and they are read at the moment the
                // callback runs.
                String message = (String) ((MutableState) this.firstArg).getValue();
                String orderId = (String) ((MutableState) this.secondArg).getValue();
                String qrCodeUrl = (String) ((MutableState) this.thirdArg).getValue();
                ((SupportViewModel) this.receiver).createTicket(message, orderId, qrCodeUrl);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for kind 1 that puts fileState in firstArg, context in secondArg, the recorder
     * in receiver and the permission launcher in thirdArg, as case 1 expects.
     */
    public VoicemailRecordAction(MutableState fileState, Context context, VoicemailAudioRecorder voicemailAudioRecorder, androidx.activity.result.ActivityResultLauncher permissionLauncher) {
        this.kind = 1;
        this.firstArg = fileState;
        this.secondArg = context;
        this.receiver = voicemailAudioRecorder;
        this.thirdArg = permissionLauncher;
    }
}
