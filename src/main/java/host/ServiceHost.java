package host;

public class ServiceHost {
}
