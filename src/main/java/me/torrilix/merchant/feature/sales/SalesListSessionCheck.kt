package me.torrilix.merchant.feature.sales
