/*
 * Wraps a single nullable company rank string, which defaults to null when absent.
 */
package com.online.teamapp.model.alldataclass

data class CompanyRank(
    val companyRank: String? = null
)
