package region;

public class DomainIp {
}
