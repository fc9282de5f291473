/*
 * Gson model of a Sheets export reply: the JSON key ok maps to isOk, and spreadsheet_id and
 * connect_url map to camelCase properties.
 */
package me.torrilix.merchant.feature.settings

import com.google.gson.annotations.SerializedName

data class SheetsExportResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean = false,
    @SerializedName("spreadsheet_id")
    val spreadsheetId: String? = null,
    val url: String? = null,
    val calls: Int? = null,
    val products: Int? = null,
    val error: String? = null,
    @SerializedName("connect_url")
    val connectUrl: String? = null,
)
