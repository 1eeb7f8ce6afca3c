// Stand-in for the service type that the library copies resolve from a service's Koin scope.
package unnamed;

public class ScopedService {
}
