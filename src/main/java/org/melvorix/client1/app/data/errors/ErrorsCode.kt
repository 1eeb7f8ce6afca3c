package org.melvorix.client1.app.data.errors

import unnamed.ErrorCode

/** The server's error codes that ServerException tells apart: each code and its aliases. */
typealias ErrorsCode = ErrorCode
