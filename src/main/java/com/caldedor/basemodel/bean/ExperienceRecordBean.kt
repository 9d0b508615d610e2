/*
 * Pairs a string total with a list of ExperienceRecord entries; the list may be null, which is
 * distinct from empty.
 */
package com.caldedor.basemodel.bean

data class ExperienceRecordBean(
    val all: String,
    val list: List<ExperienceRecord>?
)
