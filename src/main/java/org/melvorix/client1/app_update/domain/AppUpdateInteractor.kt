package org.melvorix.client1.app_update.domain

typealias AppUpdateInteractor = unnamed.AppUpdateInteractor
