package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** A support ticket from the setup screen: subject, kind and text, checked before it is sent. */
@Composable
fun CreateTicketScreen(
    onNavigateBack: () -> Unit,
    onNavigateToSetupComplete: () -> Unit,
    onNavigateToCancel: () -> Unit,
    vm: CreateTicketViewModel = hiltViewModel(),
) {
    LaunchedEffect(vm.createdTicketId) { if (vm.createdTicketId != null) onNavigateToSetupComplete() }
    LaunchedEffect(vm.unauthorized) { if (vm.unauthorized) onNavigateToCancel() }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Nuevo ticket", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(vm.subject, { vm.subject = it }, Modifier.fillMaxWidth(), label = { Text("Asunto") }, singleLine = true)
        listOf("problem" to "Problema", "feature" to "Sugerencia").forEach { (k, label) ->
            FilterChip(selected = vm.kind == k, onClick = { vm.kind = k }, label = { Text(label) })
        }
        OutlinedTextField(vm.body, { vm.body = it }, Modifier.fillMaxWidth(), label = { Text("Descripción") }, minLines = 4)
        vm.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { vm.error = vm.validate(); if (vm.error == null) vm.submit() }, enabled = !vm.isSending) { Text("Enviar") }
        TextButton(onClick = onNavigateBack) { Text("Cancelar") }
    }
}
