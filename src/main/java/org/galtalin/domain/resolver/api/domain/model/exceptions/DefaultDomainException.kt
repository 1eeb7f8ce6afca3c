package org.galtalin.domain.resolver.api.domain.model.exceptions

/** Дефолтная ошибка получения доменов */
class DefaultDomainException(message: String = "") : Exception(message)
