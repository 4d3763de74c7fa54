/*
 * Returns true only for CAMPAIGN, and false for UNKNOWN and ORGANIC.
 */
package com.elvalia.acquisitionlib

fun AcquisitionType.isCampaign() = this == AcquisitionType.CAMPAIGN
