package com.galvimex.domainmodels.utils
