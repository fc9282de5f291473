package me.torrilix.merchant.feature.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** The app update: check, download with progress, SHA-256 check and install. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateScreen(onBack: () -> Unit, viewModel: UpdateViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val status: UpdateStatusViewModel = hiltViewModel()
    LaunchedEffect(state.verifiedApkPath, state.autoInstall) {
        if (state.autoInstall) viewModel.createInstallIntent()?.let { runCatching { context.startActivity(it) } }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Actualizaciones") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).testTag("update_screen"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Versión instalada: ${state.installedVersionName}")
            val release = state.release
            when {
                state.isChecking -> Text("Buscando actualizaciones…")
                state.upToDate -> Text("Tienes la última versión.")
                state.checkFailed -> Text("No se pudo comprobar.", color = MaterialTheme.colorScheme.error)
                release != null -> Text("Nueva versión ${release.version}", style = MaterialTheme.typography.titleMedium)
            }
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.isDownloading) {
                val p = state.downloadProgress
                if (p != null) LinearProgressIndicator(progress = { p }, modifier = Modifier.fillMaxWidth()) else LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            if (release != null && state.verifiedApkPath == null) {
                Button(onClick = viewModel::downloadAndInstall, enabled = !state.isDownloading) { Text("Descargar") }
            }
            if (state.verifiedApkPath != null) {
                if (state.needsInstallPermission) {
                    OutlinedButton(onClick = { runCatching { context.startActivity(status.updateManager.createUnknownSourcesIntent()) } }) {
                        Text("Permitir instalar apps")
                    }
                }
                Button(onClick = { viewModel.createInstallIntent()?.let { runCatching { context.startActivity(it) } } }) { Text("Instalar") }
            }
            OutlinedButton(onClick = viewModel::refresh, enabled = !state.isChecking) { Text("Comprobar de nuevo") }
        }
    }
}

/** The update card of the setup screen: the installed version and a way to the update screen. */
@Composable
fun UpdateStatusSection(onCheckUpdate: () -> Unit) {
    val status: UpdateStatusViewModel = hiltViewModel()
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Actualizaciones", style = MaterialTheme.typography.titleMedium)
            Text("Versión ${status.updateManager.getInstalledVersionName()}")
            OutlinedButton(onClick = onCheckUpdate) { Text("Buscar actualizaciones") }
        }
    }
}

@Composable
fun UpdateRoute(onBack: () -> Unit) = UpdateScreen(onBack)
