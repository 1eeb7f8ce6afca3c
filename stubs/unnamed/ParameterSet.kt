// Stand-in for the copies' name of Koin's ParametersHolder.
package unnamed

typealias ParameterSet = org.koin.core.parameter.ParametersHolder
