/*
 * Wraps a single nullable company name string, which defaults to null when absent.
 */
package com.online.teamapp.model.alldataclass

data class CompanyName(
    val companyName: String? = null
)
