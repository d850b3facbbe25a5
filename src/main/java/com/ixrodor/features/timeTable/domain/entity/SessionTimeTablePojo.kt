package com.ixrodor.features.timeTable.domain.entity
