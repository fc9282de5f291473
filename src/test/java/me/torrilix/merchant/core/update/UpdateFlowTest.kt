/*
 * Runs UpdateChecker, ApkDownloader and Sha256Verifier against the release TestBackend.stub
 * publishes. Against the built version code the checker reports that release as available; the APK
 * is then downloaded with progress and its digest checked, including a mismatch. The release's own
 * version code counts as up to date, and a null ABI as an invalid manifest.
 */
package me.torrilix.merchant.core.update

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.BuildConfig
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun newerReleaseIsFoundDownloadedWithProgressAndVerified() = runBlocking {
        TestBackend.stub
        val checker = UpdateChecker(UpdateManifestClient())

        // The cast throws if the checker reports anything other than UpdateAvailable, which fails
        // the test.
        val release = (checker.check(BuildConfig.VERSION_CODE.toLong(), DeviceAbi.ARM64) as UpdateCheckResult.UpdateAvailable).release
        val apk = File(context.cacheDir, "updates/${release.version}.apk")
        val progress = ArrayList<Long>()
        // The callback gets the running byte count, so its last value must equal the file's final
        // length.
        ApkDownloader().download(apk, release.downloadUrl) { downloaded, _ -> progress += downloaded }

        assertEquals(apk.length(), progress.last())
        assertTrue(Sha256Verifier.verify(release.sha256, apk))
        // A single extra zero byte changes the digest, so verification must now fail.
        apk.appendBytes(byteArrayOf(0))
        assertFalse(Sha256Verifier.verify(release.sha256, apk))
    }

    @Test
    fun sameVersionIsUpToDateAndAnUnknownAbiIsInvalid() = runBlocking {
        TestBackend.stub
        val checker = UpdateChecker(UpdateManifestClient())
        assertEquals(UpdateCheckResult.UpToDate, checker.check(stubs.backend.StubBackend.RELEASE_VERSION_CODE, DeviceAbi.ARM64))
        // A null ABI gives ManifestInvalid, even with a version code of 1.
        assertEquals(UpdateCheckResult.ManifestInvalid, checker.check(1, null))
    }
}
