package com.wellaza.ohteepee.utils
