// Stand-in for the copies' name of Koin's TypeQualifier.
package unnamed

typealias TypeQualifierKey = org.koin.core.qualifier.TypeQualifier
