package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos
